/*
 * A DataSink that also hands out further DataSink instances by integer index.
 */
package unnamed;

public interface ChannelSink extends DataSink {
   DataSink sinkAt(int index);
}
