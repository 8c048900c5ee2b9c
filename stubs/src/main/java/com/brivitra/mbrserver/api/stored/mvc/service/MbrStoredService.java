// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.stored.mvc.service;

/**
 * 会员储值 (complex-server calls none of its methods)
 */
public interface MbrStoredService {
}
