namespace java im.server.Message

include "model.thrift"

struct RSTgetMsg {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional list<model.Msg> msgs
}

struct RSTgetMsgCount {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional i32 count
}

service IMMessageService {
  RSTgetMsg GetHistoryMsg(1: string userID, 2: string sessionID, 3: i32 pageNum, 4: i32 pageCount),
  RSTgetMsgCount GetMsgCount(1: string userID, 2: string sessionID)
}
