/*
 * Connects the four system calls (login, activation, user search and server time) to whatever
 * AsyncIface implementation is passed in. The constructor builds the name-to-function map once and
 * hands it to TBaseAsyncProcessor, which finds each incoming call by its method name. Each
 * function class overrides only getResultHandler, so the implementation's result returns through
 * the closure for that method. The closure receives the request's frame buffer and sequence id.
 */
package im.server.System;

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

/** The IMSystemService generated from IMSystem.thrift, answering each call through its closure. */
public class IMSystem extends IMSystemService {

  public static class AsyncProcessor<I extends AsyncIface> extends TBaseAsyncProcessor<I> {
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>()));
    }

    /**
     * Adding a system call needs both a new entry here and a new function class below; a call
     * missing from the map is not dispatched.
     */
    private static <I extends AsyncIface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> getProcessMap(Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
      processMap.put("Login", new Login<I>());
      processMap.put("ActivateUser", new ActivateUser<I>());
      processMap.put("UserSearch", new UserSearch<I>());
      processMap.put("GetDatetime", new GetDatetime<I>());
      return processMap;
    }

    /**
     * Login answers with its own RSTlogin type, while ActivateUser answers with the shared RST, so
     * each getResultHandler is typed to its method's result.
     */
    public static class Login<I extends AsyncIface> extends IMSystemService.AsyncProcessor.Login<I> {
      @Override
      public AsyncMethodCallback<RSTlogin> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMSystemAsyncProcessorLoginClosure(this, this, fb, seqid);
      }
    }

    public static class ActivateUser<I extends AsyncIface> extends IMSystemService.AsyncProcessor.ActivateUser<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMSystemAsyncProcessorActivateUserClosure(this, this, fb, seqid);
      }
    }

    /**
     * UserSearch returns RSTsearch; its closure receives the frame buffer so the answer goes back
     * on the connection the request came in on.
     */
    public static class UserSearch<I extends AsyncIface> extends IMSystemService.AsyncProcessor.UserSearch<I> {
      @Override
      public AsyncMethodCallback<RSTsearch> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMSystemAsyncProcessorUserSearchClosure(this, this, fb, seqid);
      }
    }

    /**
     * GetDatetime has the same shape as the others and differs only in its RSTsysTime result and
     * its closure.
     */
    public static class GetDatetime<I extends AsyncIface> extends IMSystemService.AsyncProcessor.GetDatetime<I> {
      @Override
      public AsyncMethodCallback<RSTsysTime> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMSystemAsyncProcessorGetDatetimeClosure(this, this, fb, seqid);
      }
    }
  }
}
