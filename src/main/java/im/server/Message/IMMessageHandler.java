/*
 * Serves message history and message counts for a pair of users. Each method runs its work inside
 * reply and checks in a fixed order: missing or invalid arguments answer 400, an unknown user
 * answers 404, and only then is the messages table queried. Both queries share the BETWEEN clause,
 * so the count and the pages cover the same messages, whichever user sent them.
 */
package im.server.Message;

import im.model.Msg;
import im.server.DbHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.async.AsyncMethodCallback;

/** Answers IMMessage: the history between two users, written into messages by the messaging side. */
public class IMMessageHandler extends DbHandler implements IMMessage.AsyncIface {
  /** The messages between user ?1 and user ?2, in either direction. */
  private static final String BETWEEN = " FROM messages WHERE (from_id = ?1 AND to_id = ?2) OR (from_id = ?2 AND to_id = ?1)";

  public IMMessageHandler(Connection conn) {
    super(conn);
  }

  @Override
  public void GetHistoryMsg(String userID, String sessionID, int pageNum, int pageCount, AsyncMethodCallback<RSTgetMsg> resultHandler) {
    reply(resultHandler, () -> {
      // Pages are numbered from 1, so zero or negative page numbers and sizes are rejected before
      // any query runs.
      if (empty(userID) || empty(sessionID) || pageNum < 1 || pageCount < 1) {
        return answer(new RSTgetMsg(), "400", "User ID, session ID, page number and page size are required");
      }
      if (!userExists(userID) || !userExists(sessionID)) {
        return answer(new RSTgetMsg(), "404", "No such user");
      }
      // Newest messages come first, and msg_id breaks ties between equal send_time values, so page
      // boundaries stay fixed and no message falls on two pages.
      try (PreparedStatement ps = conn.prepareStatement("SELECT msg_id, from_id, to_id, message, send_time" + BETWEEN
          + " ORDER BY send_time DESC, msg_id DESC LIMIT ?3 OFFSET ?4")) {
        // Indexes 1 and 2 bind ?1 and ?2, and each appears twice in BETWEEN, so one binding covers
        // both directions of the conversation.
        ps.setString(1, userID);
        ps.setString(2, sessionID);
        ps.setInt(3, pageCount);
        // The offset is worked out in long so the product cannot overflow int; page 3 with 20 per
        // page skips 40 rows and returns rows 41 to 60.
        ps.setLong(4, (long) (pageNum - 1) * pageCount);
        ResultSet rs = ps.executeQuery();
        List<Msg> msgs = new ArrayList<>();
        while (rs.next()) {
          msgs.add(new Msg().setMsgID(rs.getLong("msg_id")).setFromID(rs.getString("from_id")).setToID(rs.getString("to_id"))
              .setMessage(rs.getString("message")).setSendTime(rs.getLong("send_time")));
        }
        return answer(new RSTgetMsg(), "200", "Found " + msgs.size() + " messages").setMsgs(msgs);
      }
    });
  }

  @Override
  public void GetMsgCount(String userID, String sessionID, AsyncMethodCallback<RSTgetMsgCount> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID) || empty(sessionID)) {
        return answer(new RSTgetMsgCount(), "400", "User ID and session ID are required");
      }
      if (!userExists(userID) || !userExists(sessionID)) {
        return answer(new RSTgetMsgCount(), "404", "No such user");
      }
      try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*)" + BETWEEN)) {
        ps.setString(1, userID);
        ps.setString(2, sessionID);
        ResultSet rs = ps.executeQuery();
        // COUNT(*) always gives exactly one row, so the result of next is not checked.
        rs.next();
        return answer(new RSTgetMsgCount(), "200", "Message count").setCount(rs.getInt(1));
      }
    });
  }
}
