/*
 * Connects the three user calls (fetching a user, updating a profile and changing a password) to
 * the AsyncIface implementation passed in. TBaseAsyncProcessor looks each incoming call up by name
 * in the map built here. The matching function then supplies the closure that takes the
 * implementation's result for the request's frame buffer and sequence id.
 */
package im.server.User;

import im.model.RST;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseAsyncProcessor;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The IMUserService generated from IMUser.thrift, answering each call through its closure. */
public class IMUser extends IMUserService {

  public static class AsyncProcessor<I extends AsyncIface> extends TBaseAsyncProcessor<I> {
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>()));
    }

    /**
     * The keys must match the method names clients send; a name missing here is not dispatched, so
     * a new call needs an entry and a function class.
     */
    private static <I extends AsyncIface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> getProcessMap(Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
      processMap.put("GetUser", new GetUser<I>());
      processMap.put("UserUpdate", new UserUpdate<I>());
      processMap.put("UserPwdUpdate", new UserPwdUpdate<I>());
      return processMap;
    }

    /**
     * GetUser is the only call here with a result type of its own, RSTgetUser.
     */
    public static class GetUser<I extends AsyncIface> extends IMUserService.AsyncProcessor.GetUser<I> {
      @Override
      public AsyncMethodCallback<RSTgetUser> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMUserAsyncProcessorGetUserClosure(this, this, fb, seqid);
      }
    }

    /**
     * UserUpdate and UserPwdUpdate both answer with the shared RST type, so their closures differ
     * only in the call they belong to.
     */
    public static class UserUpdate<I extends AsyncIface> extends IMUserService.AsyncProcessor.UserUpdate<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMUserAsyncProcessorUserUpdateClosure(this, this, fb, seqid);
      }
    }

    public static class UserPwdUpdate<I extends AsyncIface> extends IMUserService.AsyncProcessor.UserPwdUpdate<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMUserAsyncProcessorUserPwdUpdateClosure(this, this, fb, seqid);
      }
    }
  }
}
