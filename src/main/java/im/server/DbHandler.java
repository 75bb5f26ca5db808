package im.server;

import im.model.User;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.async.AsyncMethodCallback;

/** What the service handlers share: the server's JDBC connection and the way they answer. */
public abstract class DbHandler {
  /** The columns that make a User; the password is never among them. */
  protected static final String USER_COLUMNS = "user_id, user_name, dept_id, mobile, email";

  /**
   * Shared by every call to hash(String); each call draws a new 16-byte salt, so the same password
   * is stored differently each time.
   */
  private static final SecureRandom RANDOM = new SecureRandom();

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
    // Called outside the try, so only a failure of the query reaches onError, never one raised
    // while answering.
    resultHandler.onComplete(result);
  }

  /** Sets result, resultCode and resultMsg, fields 1 to 3 of every result struct; result is true for "200". */
  protected static <T extends TBase<T, F>, F extends TFieldIdEnum> T answer(T rst, String code, String msg) {
    // Every result struct must have result, resultCode and resultMsg as fields 1 to 3; any code
    // but "200", such as "404", sets result false.
    rst.setFieldValue(rst.fieldForId(1), "200".equals(code));
    rst.setFieldValue(rst.fieldForId(2), code);
    rst.setFieldValue(rst.fieldForId(3), msg);
    return rst;
  }

  protected static boolean empty(String s) {
    // Both null and "" count as empty; " " does not.
    return s == null || s.isEmpty();
  }

  /** The stored form of a password, also called by schema.sql: "pbkdf2:", a new random salt, ":" and the hash, in Base64. */
  public static String hash(String password) {
    // Stored form, for example: 7 chars of "pbkdf2:", 24 of Base64 salt, ":" and 44 of Base64
    // hash, 76 in all.
    byte[] salt = new byte[16];
    RANDOM.nextBytes(salt);
    return hash(password, salt);
  }

  /** Whether password is the one whose stored form is stored. */
  protected static boolean matches(String password, String stored) {
    // Neither "pbkdf2" nor Base64 contains ':', so part 1 is the salt; the whole stored string is
    // rebuilt and compared with MessageDigest.isEqual. A null password is false before any
    // hashing.
    return password != null && MessageDigest.isEqual(hash(password, Base64.getDecoder().decode(stored.split(":")[1]))
        .getBytes(StandardCharsets.UTF_8), stored.getBytes(StandardCharsets.UTF_8));
  }

  /** PBKDF2-HMAC-SHA256 of password with salt, 600000 iterations, in its stored form. */
  private static String hash(String password, byte[] salt) {
    try {
      // Changing the iterations or the 256-bit (32-byte) length makes every stored password stop
      // matching, since matches rebuilds with these values.
      byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
          .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256)).getEncoded();
      return "pbkdf2:" + Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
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
    // Labels must match the names in USER_COLUMNS.
    return new User().setUserID(rs.getString("user_id")).setUserName(rs.getString("user_name"))
        .setDeptID(rs.getString("dept_id")).setMobile(rs.getString("mobile")).setEmail(rs.getString("email"));
  }
}
