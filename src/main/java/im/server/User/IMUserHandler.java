/*
 * Serves the IMUser calls on the shared JDBC connection, each inside reply so that an SQLException
 * goes to onError. GetUser reads only USER_COLUMNS, so the stored password never leaves the
 * server. UserUpdate changes only the fields that are set. UserPwdUpdate first checks the old
 * password against its stored hash, then stores the new one with a fresh salt.
 */
package im.server.User;

import im.model.RST;
import im.model.User;
import im.server.DbHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.thrift.async.AsyncMethodCallback;

/** Answers IMUser: read a user, update its details and change its password. */
public class IMUserHandler extends DbHandler implements IMUser.AsyncIface {

  public IMUserHandler(Connection conn) {
    super(conn);
  }

  @Override
  public void GetUser(String userID, AsyncMethodCallback<RSTgetUser> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID)) {
        return answer(new RSTgetUser(), "400", "User ID is required");
      }
      try (PreparedStatement ps = conn.prepareStatement("SELECT " + USER_COLUMNS + " FROM users WHERE user_id = ?")) {
        ps.setString(1, userID);
        ResultSet rs = ps.executeQuery();
        return rs.next() ? answer(new RSTgetUser(), "200", "User found").setUser(user(rs)) : answer(new RSTgetUser(), "404", "No such user");
      }
    });
  }

  @Override
  public void UserUpdate(User user, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      if (user == null || empty(user.userID)) {
        return answer(new RST(), "400", "User ID is required");
      }
      // COALESCE keeps a column when its parameter is null, so a User with only userID and mobile
      // set changes just the mobile; an empty string is not null and is stored as given. dept_id
      // and password are not touched here.
      try (PreparedStatement ps = conn.prepareStatement("UPDATE users SET user_name = COALESCE(?, user_name),"
          + " mobile = COALESCE(?, mobile), email = COALESCE(?, email) WHERE user_id = ?")) {
        ps.setString(1, user.userName);
        ps.setString(2, user.mobile);
        ps.setString(3, user.email);
        ps.setString(4, user.userID);
        return ps.executeUpdate() == 0 ? answer(new RST(), "404", "No such user") : answer(new RST(), "200", "User updated");
      }
    });
  }

  @Override
  public void UserPwdUpdate(String userID, String oldPwd, String newPwd, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID) || empty(newPwd)) {
        return answer(new RST(), "400", "User ID and new password are required");
      }
      try (PreparedStatement ps = conn.prepareStatement("SELECT password FROM users WHERE user_id = ?")) {
        ps.setString(1, userID);
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
          return answer(new RST(), "404", "No such user");
        }
        // A null oldPwd fails matches and is answered "401".
        if (!matches(oldPwd, rs.getString("password"))) {
          return answer(new RST(), "401", "Wrong password");
        }
      }
      try (PreparedStatement ps = conn.prepareStatement("UPDATE users SET password = ? WHERE user_id = ?")) {
        // hash picks a new random salt, so the stored value differs even when the new password
        // equals the old one.
        ps.setString(1, hash(newPwd));
        ps.setString(2, userID);
        ps.executeUpdate();
        return answer(new RST(), "200", "Password changed");
      }
    });
  }
}
