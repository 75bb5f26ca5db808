/*
 * Checks the IMSystem calls through a client connected to the server ServerTest starts for this
 * class: login answers, activation, paged user search and server time. The last test starts a
 * second server of its own and breaks its database to see how an SQLException reaches the client.
 */
package im.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.model.User;
import im.server.System.IMSystem;
import im.server.System.RSTlogin;
import im.server.System.RSTsearch;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.apache.thrift.TApplicationException;
import org.junit.Test;

public class IMSystemTest extends ServerTest {
  private static IMSystem.Client client() throws Exception {
    return new IMSystem.Client(connect(props, "system.port"));
  }

  @Test
  public void loginAnswersTheAccount() throws Exception {
    // The time is taken before the call, so sDatetime can only be at least this if it comes from
    // the server's clock during the call.
    long before = System.currentTimeMillis();
    RSTlogin rst = client().Login("alice", "alice123");
    assertTrue(rst.result);
    assertEquals("200", rst.resultCode);
    assertEquals("Alice Wang", rst.userName);
    assertEquals("dev", rst.deptID);
    assertTrue(rst.isActive);
    assertTrue(rst.sDatetime >= before);
  }

  @Test
  public void loginRefusesWrongPasswordAndUnknownUser() throws Exception {
    IMSystem.Client client = client();
    RSTlogin wrong = client.Login("alice", "nope");
    assertFalse(wrong.result);
    assertEquals("401", wrong.resultCode);
    // A refused login carries no account details.
    assertEquals(null, wrong.userName);
    assertEquals("404", client.Login("nobody", "x").resultCode);
  }

  @Test
  public void activateUserMakesLoginActive() throws Exception {
    IMSystem.Client client = client();
    // carol starts inactive in the seeded data, and the activation shows in the next login.
    assertFalse(client.Login("carol", "carol123").isActive);
    assertEquals("200", client.ActivateUser("carol").resultCode);
    assertTrue(client.Login("carol", "carol123").isActive);
    assertEquals("404", client.ActivateUser("nobody").resultCode);
  }

  @Test
  public void userSearchMatchesIdOrNameIgnoringCaseAndPages() throws Exception {
    IMSystem.Client client = client();
    // "A" matches alice, carol and dave by ID or name in any case; with 2 per page ordered by ID,
    // page 1 holds alice and carol and page 2 starts with dave.
    RSTsearch first = client.UserSearch("A", 1, 2);
    assertEquals("200", first.resultCode);
    assertEquals(2, first.users.size());
    assertEquals("alice", first.users.get(0).userID);
    assertEquals("carol", first.users.get(1).userID);
    User next = client.UserSearch("A", 2, 2).users.get(0);
    assertEquals("dave", next.userID);
    assertEquals("dave@example.com", next.email);
    // Upper-case text matches carol through her user name.
    assertEquals("carol", client.UserSearch("ZHANG", 1, 10).users.get(0).userID);
  }

  @Test
  public void userSearchRefusesEmptyTextAndBadPage() throws Exception {
    IMSystem.Client client = client();
    assertEquals("400", client.UserSearch("", 1, 10).resultCode);
    assertEquals("400", client.UserSearch("a", 0, 10).resultCode);
  }

  @Test
  public void getDatetimeIsServerTime() throws Exception {
    long before = System.currentTimeMillis();
    long time = client().GetDatetime().sDatetime;
    assertTrue(time >= before && time <= System.currentTimeMillis());
  }

  @Test
  public void sqlErrorReachesClientAsApplicationException() throws Exception {
    // A separate server and database are used, so dropping the users table leaves the data of the
    // other tests alone.
    Properties broken = startNew();
    try (Connection conn = database(broken); Statement st = conn.createStatement()) {
      st.execute("DROP TABLE users");
    }
    IMSystem.Client client = new IMSystem.Client(connect(broken, "system.port"));
    try {
      client.Login("alice", "alice123");
      throw new AssertionError("no exception");
    } catch (TApplicationException e) {
      // reply passes the SQLException to onError, which the client sees as an INTERNAL_ERROR
      // application exception.
      assertEquals(TApplicationException.INTERNAL_ERROR, e.getType());
    }
    // The same connection still works after the error, and GetDatetime needs no table.
    assertTrue(client.GetDatetime().result);
  }
}
