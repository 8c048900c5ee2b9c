// Stand-in for the maker's library com.brivitra.dream.common: numbers made of a prefix and a snowflake id.
package com.brivitra.dream.common.gen;

public class SnowFlakeGenImpl implements Gen {

    private final SnowFlake snowFlake;

    private final String suffix;

    public SnowFlakeGenImpl(SnowFlake snowFlake, String suffix) {
        this.snowFlake = snowFlake;
        this.suffix = suffix;
    }

    @Override
    public String generate(String prefix) {
        return prefix + snowFlake.nextId() + (suffix == null ? "" : suffix);
    }
}
