/*
 * Checks IMUser reads, partial updates and password changes against the server ServerTest starts
 * for this class. IMSystem logins and a direct database query show the effect of a password
 * change.
 */
package im.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.model.RST;
import im.model.User;
import im.server.System.IMSystem;
import im.server.User.IMUser;
import im.server.User.RSTgetUser;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class IMUserTest extends ServerTest {
  private static IMUser.Client client() throws Exception {
    return new IMUser.Client(connect(props, "user.port"));
  }

  @Test
  public void getUserAnswersDetails() throws Exception {
    RSTgetUser rst = client().GetUser("bob");
    assertTrue(rst.result);
    assertEquals("Bob Li", rst.user.userName);
    assertEquals("13800000002", rst.user.mobile);
    assertEquals("404", client().GetUser("nobody").resultCode);
  }

  @Test
  public void userUpdateStoresWhatIsSetAndKeepsTheRest() throws Exception {
    IMUser.Client client = client();
    // Only userID and mobile are set, so the other fields are checked to stay as seeded.
    assertEquals("200", client.UserUpdate(new User().setUserID("dave").setMobile("13900000000")).resultCode);
    User dave = client.GetUser("dave").user;
    assertEquals("13900000000", dave.mobile);
    assertEquals("Dave Chen", dave.userName);
    assertEquals("dave@example.com", dave.email);
    // A User with no ID is refused with "400" before any update.
    assertEquals("400", client.UserUpdate(new User().setUserName("x")).resultCode);
    assertEquals("404", client.UserUpdate(new User().setUserID("nobody").setUserName("x")).resultCode);
  }

  @Test
  public void userPwdUpdateChangesWhatLoginAccepts() throws Exception {
    RST rst = client().UserPwdUpdate("carol", "carol123", "newpass");
    assertEquals("200", rst.resultCode);
    // The change is checked through Login on the IMSystem service, which reads the same database.
    IMSystem.Client system = new IMSystem.Client(connect(props, "system.port"));
    assertTrue(system.Login("carol", "newpass").result);
    assertEquals("401", system.Login("carol", "carol123").resultCode);
    try (Connection db = database(props);
        ResultSet plain = db.createStatement().executeQuery("SELECT COUNT(*) FROM users WHERE password IN ('alice123', 'newpass')")) {
      plain.next();
      assertEquals("seeded and changed passwords are stored hashed", 0, plain.getInt(1));
    }
  }

  @Test
  public void userPwdUpdateRefusesWrongOldPasswordEmptyNewAndUnknownUser() throws Exception {
    IMUser.Client client = client();
    RST wrong = client.UserPwdUpdate("alice", "nope", "x");
    assertFalse(wrong.result);
    assertEquals("401", wrong.resultCode);
    // An empty new password is refused even with the right old one.
    assertEquals("400", client.UserPwdUpdate("alice", "alice123", "").resultCode);
    assertEquals("404", client.UserPwdUpdate("nobody", "x", "y").resultCode);
  }
}
