/*
 * Checks the IMAttention service against the server and seeded users that ServerTest starts once
 * for this class. AddAttention and RemoveAttention calls are followed by GetAttention to see what
 * was stored, and unknown IDs and empty lists are checked for their refusal codes.
 */
package im.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.model.RST;
import im.model.User;
import im.server.attention.IMAttention;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class IMAttentionTest extends ServerTest {
  private static IMAttention.Client client() throws Exception {
    return new IMAttention.Client(connect(props, "attention.port"));
  }

  /**
   * Joins the IDs with single spaces, so an empty list gives "".
   */
  private static String ids(List<User> users) {
    StringBuilder ids = new StringBuilder();
    for (User user : users) {
      ids.append(user.userID).append(' ');
    }
    return ids.toString().trim();
  }

  @Test
  public void addGetAndRemoveAttention() throws Exception {
    IMAttention.Client client = client();
    assertEquals("200", client.AddAttention("alice", Arrays.asList("dave", "bob")).resultCode);
    // Adding bob a second time is still answered "200" and, as the next line shows, does not list
    // him twice.
    assertEquals("200", client.AddAttention("alice", Arrays.asList("bob")).resultCode);
    // The list comes back ordered by ID, not in the order the IDs were added.
    assertEquals("bob dave", ids(client.GetAttention("alice").users));
    assertEquals("Dave Chen", client.GetAttention("alice").users.get(1).userName);
    assertEquals("200", client.RemoveAttention("alice", Arrays.asList("bob")).resultCode);
    assertEquals("dave", ids(client.GetAttention("alice").users));
  }

  @Test
  public void unknownMemberAddsNothing() throws Exception {
    IMAttention.Client client = client();
    // One unknown ID refuses the whole call: carol is not added either, and the message names the
    // unknown ID.
    RST rst = client.AddAttention("bob", Arrays.asList("carol", "nobody"));
    assertEquals("404", rst.resultCode);
    assertTrue(rst.resultMsg.contains("nobody"));
    assertEquals("", ids(client.GetAttention("bob").users));
    assertEquals("404", client.GetAttention("nobody").resultCode);
    assertEquals("404", client.RemoveAttention("nobody", Arrays.asList("bob")).resultCode);
  }

  @Test
  public void emptyMemberListIsRefused() throws Exception {
    IMAttention.Client client = client();
    assertEquals("400", client.AddAttention("bob", Collections.<String>emptyList()).resultCode);
    assertEquals("400", client.RemoveAttention("bob", Collections.<String>emptyList()).resultCode);
  }
}
