// Stand-in for the maker's library com.brivitra.dream.common: a generator of unique numbers.
package com.brivitra.dream.common.gen;

public interface Gen {

    String generate(String prefix);
}
