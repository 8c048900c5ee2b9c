/*
 * Empty interface that declares no methods for callers to use.
 */
package com.brivitra.complexserver.api.order;

public interface HelloWordService {
}
