package im.server;

import im.model.User;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.async.AsyncMethodCallback;

/** What the service handlers share: the server's JDBC connection and the way they answer. */
public abstract class DbHandler {
  /** The columns that make a User; the password is never among them. */
  protected static final String USER_COLUMNS = "user_id, user_name, dept_id, mobile, email";

  protected final Connection conn;

  protected DbHandler(Connection conn) {
    this.conn = conn;
  }

  protected interface SqlCall<T> {
    T call() throws SQLException;
  }

  /** Answers with what call returns, or hands its SQLException to onError. */
  protected static <T> void reply(AsyncMethodCallback<T> resultHandler, SqlCall<T> call) {
    T result;
    try {
      result = call.call();
    } catch (SQLException e) {
      resultHandler.onError(e);
      return;
    }
    resultHandler.onComplete(result);
  }

  /** Sets result, resultCode and resultMsg, fields 1 to 3 of every result struct; result is true for "200". */
  protected static <T extends TBase<T, F>, F extends TFieldIdEnum> T answer(T rst, String code, String msg) {
    rst.setFieldValue(rst.fieldForId(1), "200".equals(code));
    rst.setFieldValue(rst.fieldForId(2), code);
    rst.setFieldValue(rst.fieldForId(3), msg);
    return rst;
  }

  protected static boolean empty(String s) {
    return s == null || s.isEmpty();
  }

  protected boolean userExists(String userID) throws SQLException {
    try (PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM users WHERE user_id = ?")) {
      ps.setString(1, userID);
      return ps.executeQuery().next();
    }
  }

  /** The Users in the rows of a query that selects USER_COLUMNS. */
  protected static List<User> users(ResultSet rs) throws SQLException {
    List<User> users = new ArrayList<>();
    while (rs.next()) {
      users.add(user(rs));
    }
    return users;
  }

  /** The User in the current row of a query that selects USER_COLUMNS. */
  protected static User user(ResultSet rs) throws SQLException {
    return new User().setUserID(rs.getString("user_id")).setUserName(rs.getString("user_name"))
        .setDeptID(rs.getString("dept_id")).setMobile(rs.getString("mobile")).setEmail(rs.getString("email"));
  }
}
