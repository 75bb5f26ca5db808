namespace java im.server.file

include "model.thrift"

struct RSTgetPic {
  1: required bool result,
  2: optional string resultCode,
  3: optional string resultMsg,
  4: optional binary picByte
}

service IMFileService {
  RSTgetPic GetHeadPic(1: string userID),
  model.RST SetHeadPic(1: string userID, 2: binary picByte)
}
