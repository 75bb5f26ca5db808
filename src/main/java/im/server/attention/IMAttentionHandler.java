/*
 * Keeps, for each user, the set of other users they pay attention to, stored as (user_id,
 * member_id) pairs in attentions. Every call runs inside reply and validates first: 400 for
 * missing arguments, then 404 for an unknown user. Adding checks that every member exists before
 * writing; removing does not check members. Listing reads the pairs back through the users table
 * so that full user records are returned.
 */
package im.server.attention;

import im.model.RST;
import im.server.DbHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.apache.thrift.async.AsyncMethodCallback;

/** Answers IMAttention: the list of users that a user pays attention to. */
public class IMAttentionHandler extends DbHandler implements IMAttention.AsyncIface {

  public IMAttentionHandler(Connection conn) {
    super(conn);
  }

  @Override
  public void AddAttention(String userID, List<String> members, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      // A null or empty member list is rejected with 400, so the database is only touched when
      // there are pairs to write.
      if (empty(userID) || members == null || members.isEmpty()) {
        return answer(new RST(), "400", "User ID and members are required");
      }
      if (!userExists(userID)) {
        return answer(new RST(), "404", "No such user: " + userID);
      }
      // Every member is checked before updateEach runs, so a single unknown member ends the call
      // with 404 and no pair is written.
      for (String member : members) {
        if (!userExists(member)) {
          return answer(new RST(), "404", "No such user: " + member);
        }
      }
      // MERGE keyed on both columns inserts a pair only when it is absent, so adding a member
      // twice, or listing it twice in one call, leaves one row.
      updateEach("MERGE INTO attentions (user_id, member_id) KEY (user_id, member_id) VALUES (?, ?)", userID, members);
      return answer(new RST(), "200", "Attention added");
    });
  }

  @Override
  public void RemoveAttention(String userID, List<String> members, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID) || members == null || members.isEmpty()) {
        return answer(new RST(), "400", "User ID and members are required");
      }
      if (!userExists(userID)) {
        return answer(new RST(), "404", "No such user: " + userID);
      }
      // Members are not checked here; a pair with no row deletes nothing and the call still
      // answers 200.
      updateEach("DELETE FROM attentions WHERE user_id = ? AND member_id = ?", userID, members);
      return answer(new RST(), "200", "Attention removed");
    });
  }

  /** Runs sql once for each member, with userID as its first parameter and the member as its second. */
  private void updateEach(String sql, String userID, List<String> members) throws SQLException {
    // The statement is prepared once and parameter 1 is bound once; only parameter 2 changes for
    // each member, and the first binding carries over to every executeUpdate.
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      ps.setString(1, userID);
      for (String member : members) {
        ps.setString(2, member);
        ps.executeUpdate();
      }
    }
  }

  @Override
  public void GetAttention(String userID, AsyncMethodCallback<RSTgetAttention> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID)) {
        return answer(new RSTgetAttention(), "400", "User ID is required");
      }
      if (!userExists(userID)) {
        return answer(new RSTgetAttention(), "404", "No such user: " + userID);
      }
      // Members are matched against users, so the result holds user records sorted by user_id,
      // which keeps the order the same from call to call.
      try (PreparedStatement ps = conn.prepareStatement("SELECT " + USER_COLUMNS + " FROM users"
          + " WHERE user_id IN (SELECT member_id FROM attentions WHERE user_id = ?) ORDER BY user_id")) {
        ps.setString(1, userID);
        return answer(new RSTgetAttention(), "200", "Attention list").setUsers(users(ps.executeQuery()));
      }
    });
  }
}
