// Stand-in for the maker's library com.brivitra.dream.common: snowflake ids (time, datacenter, machine, sequence).
package com.brivitra.dream.common.gen;

public class SnowFlake {

    /** 2024-01-01T00:00:00Z; ids stay 18 digits long until 2031. */
    private static final long EPOCH = 1704067200000L;

    private static final long SEQUENCE_BITS = 12L;

    private static final long MACHINE_BITS = 5L;

    private static final long DATACENTER_BITS = 5L;

    private static final long MAX_SEQUENCE = ~(-1L << SEQUENCE_BITS);

    private final long datacenterId;

    private final long machineId;

    private long sequence;

    private long lastTimestamp = -1L;

    /** Both ids range from 0 to 31. */
    public SnowFlake(long datacenterId, long machineId) {
        this.datacenterId = datacenterId;
        this.machineId = machineId;
    }

    public synchronized long nextId() {
        // A clock that moves back, or a full sequence, continues on the last used millisecond + 1.
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & MAX_SEQUENCE;
            if (sequence == 0) {
                timestamp++;
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return ((timestamp - EPOCH) << (SEQUENCE_BITS + MACHINE_BITS + DATACENTER_BITS))
                | (datacenterId << (SEQUENCE_BITS + MACHINE_BITS))
                | (machineId << SEQUENCE_BITS)
                | sequence;
    }
}
