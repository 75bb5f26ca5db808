/*
 * Serves the IMSystem calls over the JDBC connection held in DbHandler. Each database call runs
 * inside reply, so a struct built by answer goes to onComplete and any SQLException goes to
 * onError. Input checks come first and answer "400" without touching the database, and a missing
 * row answers "404". Login checks the password against its salted hash through matches, UserSearch
 * pages a case-insensitive substring match, and GetDatetime answers from the clock alone.
 */
package im.server.System;

import im.model.RST;
import im.model.User;
import im.server.DbHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.apache.thrift.async.AsyncMethodCallback;

/** Answers IMSystem: log in, activate an account, search users and tell the server's time. */
public class IMSystemHandler extends DbHandler implements IMSystem.AsyncIface {

  public IMSystemHandler(Connection conn) {
    super(conn);
  }

  @Override
  public void Login(String userID, String password, AsyncMethodCallback<RSTlogin> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID) || empty(password)) {
        return answer(new RSTlogin(), "400", "User ID and password are required");
      }
      // The password column is read only to check it and is never put into the answer.
      try (PreparedStatement ps = conn.prepareStatement("SELECT user_name, password, dept_id, active FROM users WHERE user_id = ?")) {
        ps.setString(1, userID);
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
          return answer(new RSTlogin(), "404", "No such user");
        }
        // Login succeeds whether or not the account is active; the active flag is only reported in
        // isActive.
        if (!matches(password, rs.getString("password"))) {
          return answer(new RSTlogin(), "401", "Wrong password");
        }
        return answer(new RSTlogin(), "200", "Logged in").setUserID(userID).setUserName(rs.getString("user_name"))
            .setDeptID(rs.getString("dept_id")).setIsActive(rs.getBoolean("active")).setSDatetime(System.currentTimeMillis());
      }
    });
  }

  @Override
  public void ActivateUser(String userID, AsyncMethodCallback<RST> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(userID)) {
        return answer(new RST(), "400", "User ID is required");
      }
      try (PreparedStatement ps = conn.prepareStatement("UPDATE users SET active = TRUE WHERE user_id = ?")) {
        ps.setString(1, userID);
        return ps.executeUpdate() == 0 ? answer(new RST(), "404", "No such user") : answer(new RST(), "200", "User activated");
      }
    });
  }

  @Override
  public void UserSearch(String searchText, int pageNum, int pageCount, AsyncMethodCallback<RSTsearch> resultHandler) {
    reply(resultHandler, () -> {
      if (empty(searchText) || pageNum < 1 || pageCount < 1) {
        return answer(new RSTsearch(), "400", "Search text, page number and page size are required");
      }
      // LOCATE finds searchText as a plain substring, so characters such as % or _ match
      // literally, and LOWER on both sides makes the match case-insensitive. Ordering by user_id
      // keeps pages stable between calls.
      try (PreparedStatement ps = conn.prepareStatement("SELECT " + USER_COLUMNS + " FROM users"
          + " WHERE LOCATE(LOWER(?1), LOWER(user_id)) > 0 OR LOCATE(LOWER(?1), LOWER(user_name)) > 0"
          + " ORDER BY user_id LIMIT ?2 OFFSET ?3")) {
        ps.setString(1, searchText);
        ps.setInt(2, pageCount);
        // The cast makes the product long, so a large page number cannot overflow int; page 3 of
        // size 2 skips 4 rows and answers rows 5 and 6.
        ps.setLong(3, (long) (pageNum - 1) * pageCount);
        List<User> users = users(ps.executeQuery());
        // The count in the message is the size of this page, not of all matches.
        return answer(new RSTsearch(), "200", "Found " + users.size() + " users").setUsers(users);
      }
    });
  }

  @Override
  public void GetDatetime(AsyncMethodCallback<RSTsysTime> resultHandler) {
    // No database call is made here, so this skips reply and still answers when the database
    // fails.
    resultHandler.onComplete(answer(new RSTsysTime(), "200", "Server time").setSDatetime(System.currentTimeMillis()));
  }
}
