/*
 * Checks IMMessage history paging and message counting on the seeded conversation between alice
 * and bob, which holds five messages.
 */
package im.server;

import static org.junit.Assert.assertEquals;

import im.model.Msg;
import im.server.Message.IMMessage;
import im.server.Message.RSTgetMsg;

import java.util.List;

import org.junit.Test;

public class IMMessageTest extends ServerTest {
  private static IMMessage.Client client() throws Exception {
    return new IMMessage.Client(connect(props, "message.port"));
  }

  @Test
  public void getHistoryMsgPagesNewestFirst() throws Exception {
    IMMessage.Client client = client();
    // Page 1 of size 3 holds the three newest messages, newest first; page 2 holds the remaining
    // two.
    RSTgetMsg first = client.GetHistoryMsg("bob", "alice", 1, 3);
    assertEquals("200", first.resultCode);
    assertEquals(3, first.msgs.size());
    Msg newest = first.msgs.get(0);
    assertEquals("See you then", newest.message);
    assertEquals("alice", newest.fromID);
    assertEquals("bob", newest.toID);
    assertEquals(1767261840000L, newest.sendTime);
    assertEquals("Sure", first.msgs.get(1).message);
    List<Msg> second = client.GetHistoryMsg("bob", "alice", 2, 3).msgs;
    assertEquals(2, second.size());
    assertEquals("Hi Alice", second.get(0).message);
    assertEquals("Hi Bob", second.get(1).message);
  }

  @Test
  public void getMsgCountCountsBothDirections() throws Exception {
    IMMessage.Client client = client();
    // The history is asked for as bob then alice and the count as alice then bob, and both see all
    // five messages, so the order of the two IDs does not matter.
    assertEquals(5, client.GetMsgCount("alice", "bob").count);
    assertEquals(0, client.GetMsgCount("alice", "carol").count);
    assertEquals("404", client.GetMsgCount("alice", "nobody").resultCode);
  }

  @Test
  public void badPageOrUnknownUserIsRefused() throws Exception {
    IMMessage.Client client = client();
    // A page size of 0 is refused with "400" before any lookup.
    assertEquals("400", client.GetHistoryMsg("alice", "bob", 1, 0).resultCode);
    assertEquals("404", client.GetHistoryMsg("nobody", "bob", 1, 10).resultCode);
  }
}
