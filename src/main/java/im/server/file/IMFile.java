/*
 * Connects the two head-picture calls to the AsyncIface implementation passed in.
 * TBaseAsyncProcessor looks up each incoming call by name in the map built here. The matching
 * function's getResultHandler returns the closure that takes the implementation's result for that
 * frame buffer and sequence id.
 */
package im.server.file;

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

/** The IMFileService generated from IMFile.thrift, answering each call through its closure. */
public class IMFile extends IMFileService {

  public static class AsyncProcessor<I extends AsyncIface> extends TBaseAsyncProcessor<I> {
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>()));
    }

    /**
     * A call whose name is not a key here is not dispatched; the keys must match the method names
     * clients send.
     */
    private static <I extends AsyncIface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> getProcessMap(Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
      processMap.put("GetHeadPic", new GetHeadPic<I>());
      processMap.put("SetHeadPic", new SetHeadPic<I>());
      return processMap;
    }

    /**
     * GetHeadPic returns RSTgetPic carrying the picture, while SetHeadPic answers with the shared
     * RST.
     */
    public static class GetHeadPic<I extends AsyncIface> extends IMFileService.AsyncProcessor.GetHeadPic<I> {
      @Override
      public AsyncMethodCallback<RSTgetPic> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMFileAsyncProcessorGetHeadPicClosure(this, this, fb, seqid);
      }
    }

    public static class SetHeadPic<I extends AsyncIface> extends IMFileService.AsyncProcessor.SetHeadPic<I> {
      @Override
      public AsyncMethodCallback<RST> getResultHandler(AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        return new IMFileAsyncProcessorSetHeadPicClosure(this, this, fb, seqid);
      }
    }
  }
}
