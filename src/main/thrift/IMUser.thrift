namespace java im.server.User

include "model.thrift"

struct RSTgetUser {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional model.User user
}

service IMUserService {
  RSTgetUser GetUser(1: string userID),
  model.RST UserUpdate(1: model.User user),
  model.RST UserPwdUpdate(1: string userID, 2: string oldPwd, 3: string newPwd)
}
