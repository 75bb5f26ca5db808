namespace java im.server.attention

include "model.thrift"

struct RSTgetAttention {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional list<model.User> users
}

service IMAttentionService {
  model.RST AddAttention(1: string userID, 2: list<string> members),
  model.RST RemoveAttention(1: string userID, 2: list<string> members),
  RSTgetAttention GetAttention(1: string userID)
}
