/*
 * Stores and returns a user's head picture in the head_pic column of users. Unlike the other
 * handlers, neither method calls userExists. GetHeadPic learns that a user is missing when the
 * query returns no row, and SetHeadPic learns it when the update count is zero.
 */
package im.server.file;

import im.model.RST;
import im.server.DbHandler;

import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.async.AsyncMethodCallback;

/** Answers IMFile: a user's head picture, kept in the users table. */
public class IMFileHandler extends DbHandler implements IMFile.AsyncIface {

  public IMFileHandler(Connection conn) {
    super(conn);
  }

  @Override
  public void GetHeadPic(String userID, AsyncMethodCallback<RSTgetPic> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID)) {
        return answer(new RSTgetPic(), "400", "User ID is required");
      }
      try (PreparedStatement ps = conn.prepareStatement("SELECT head_pic FROM users WHERE user_id = ?")) {
        ps.setString(1, userID);
        ResultSet rs = ps.executeQuery();
        // No row means no such user. A row whose head_pic is null means the user exists but has no
        // picture. Both cases answer 404, with different messages.
        if (!rs.next()) {
          return answer(new RSTgetPic(), "404", "No such user");
        }
        byte[] pic = rs.getBytes("head_pic");
        return pic == null ? answer(new RSTgetPic(), "404", "No head picture yet") : answer(new RSTgetPic(), "200", "Head picture").setPicByte(pic);
      }
    });
  }

  @Override
  public void SetHeadPic(String userID, ByteBuffer picByte, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      // hasRemaining rejects a buffer with no bytes between position and limit, so an empty
      // picture cannot replace a stored one.
      if (empty(userID) || picByte == null || !picByte.hasRemaining()) {
        return answer(new RST(), "400", "User ID and picture bytes are required");
      }
      try (PreparedStatement ps = conn.prepareStatement("UPDATE users SET head_pic = ? WHERE user_id = ?")) {
        // byteBufferToByteArray takes the bytes between the buffer's position and limit, so a
        // buffer that starts partway in stores only its remaining part.
        ps.setBytes(1, TBaseHelper.byteBufferToByteArray(picByte));
        ps.setString(2, userID);
        // executeUpdate returns the number of matched rows, so zero means userID names no user and
        // nothing was stored.
        return ps.executeUpdate() == 0 ? answer(new RST(), "404", "No such user") : answer(new RST(), "200", "Head picture stored");
      }
    });
  }
}
