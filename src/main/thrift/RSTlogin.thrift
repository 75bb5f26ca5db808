namespace java im.server.System

// Declared for IMSystem.thrift only: RSTlogin.java is kept in src/main/java and not generated.
struct RSTlogin {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional string userID,
  5: optional string userName,
  6: optional string deptID,
  7: optional bool isActive,
  8: optional i64 sDatetime
}
