/*
 * Routes the two message calls to the handler passed in as I. The constructor fills a map from
 * each method name to its function object and gives it to TBaseAsyncProcessor, which looks up each
 * incoming call by name. Each function overrides only getResultHandler, so the handler's result
 * goes back through that method's closure for the caller's frame buffer.
 */
package im.server.Message;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseAsyncProcessor;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The IMMessageService generated from IMMessage.thrift, answering each call through its closure. */
public class IMMessage extends IMMessageService {

  public static class AsyncProcessor<I extends AsyncIface> extends TBaseAsyncProcessor<I> {
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>()));
    }

    /**
     * The keys must equal the method names sent by clients; a call whose name is not here is not
     * passed to the handler.
     */
    private static <I extends AsyncIface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> getProcessMap(Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
      processMap.put("GetHistoryMsg", new GetHistoryMsg<I>());
      processMap.put("GetMsgCount", new GetMsgCount<I>());
      return processMap;
    }

    public static class GetHistoryMsg<I extends AsyncIface> extends IMMessageService.AsyncProcessor.GetHistoryMsg<I> {
      @Override
      public AsyncMethodCallback<RSTgetMsg> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        // The seqid goes with the closure so the reply can be matched to the request it answers.
        return new IMMessageAsyncProcessorGetHistoryMsgClosure(this, this, fb, seqid);
      }
    }

    public static class GetMsgCount<I extends AsyncIface> extends IMMessageService.AsyncProcessor.GetMsgCount<I> {
      @Override
      public AsyncMethodCallback<RSTgetMsgCount> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMMessageAsyncProcessorGetMsgCountClosure(this, this, fb, seqid);
      }
    }
  }
}
