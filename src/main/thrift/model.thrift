namespace java im.model

struct RST {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg
}

struct User {
  1: optional string userID,
  2: optional string userName,
  3: optional string deptID,
  4: optional string mobile,
  5: optional string email
}

struct Msg {
  1: optional i64 msgID,
  2: optional string fromID,
  3: optional string toID,
  4: optional string message,
  5: optional i64 sendTime
}
