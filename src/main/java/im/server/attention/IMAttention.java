/*
 * Connects the three attention calls (adding members, removing members and listing them) to the
 * AsyncIface implementation passed in. TBaseAsyncProcessor dispatches each incoming call by name
 * through the map built here. The matching function's getResultHandler returns the closure that
 * carries the implementation's result back for that frame buffer and sequence id.
 */
package im.server.attention;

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

/** The IMAttentionService generated from IMAttention.thrift, answering each call through its closure. */
public class IMAttention extends IMAttentionService {

  public static class AsyncProcessor<I extends AsyncIface> extends TBaseAsyncProcessor<I> {
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>()));
    }

    /**
     * A call whose name is not a key here is not passed to the implementation; each new call needs
     * both an entry and a function class.
     */
    private static <I extends AsyncIface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> getProcessMap(Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
      processMap.put("AddAttention", new AddAttention<I>());
      processMap.put("RemoveAttention", new RemoveAttention<I>());
      processMap.put("GetAttention", new GetAttention<I>());
      return processMap;
    }

    /**
     * AddAttention and RemoveAttention both answer with the shared RST type, while GetAttention
     * returns RSTgetAttention with the user list.
     */
    public static class AddAttention<I extends AsyncIface> extends IMAttentionService.AsyncProcessor.AddAttention<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMAttentionAsyncProcessorAddAttentionClosure(this, this, fb, seqid);
      }
    }

    public static class RemoveAttention<I extends AsyncIface> extends IMAttentionService.AsyncProcessor.RemoveAttention<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMAttentionAsyncProcessorRemoveAttentionClosure(this, this, fb, seqid);
      }
    }

    public static class GetAttention<I extends AsyncIface> extends IMAttentionService.AsyncProcessor.GetAttention<I> {
      @Override
      public AsyncMethodCallback<RSTgetAttention> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        // The seqid goes with the closure so the reply can be matched to its request.
        return new IMAttentionAsyncProcessorGetAttentionClosure(this, this, fb, seqid);
      }
    }
  }
}
