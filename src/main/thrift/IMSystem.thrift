namespace java im.server.System

include "model.thrift"
include "RSTlogin.thrift"

struct RSTsearch {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional list<model.User> users
}

struct RSTsysTime {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional i64 sDatetime
}

service IMSystemService {
  RSTlogin.RSTlogin Login(1: string userID, 2: string password),
  model.RST ActivateUser(1: string userID),
  RSTsearch UserSearch(1: string searchText, 2: i32 pageNum, 3: i32 pageCount),
  RSTsysTime GetDatetime()
}
