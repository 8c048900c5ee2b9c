/*
 * Holds the constant name, complex-server, that identifies this service.
 */
package com.brivitra.complexserver.api.microservice;

/**
 * 多功能所提供的服务
 */
public class ComplexServerService {
  public static final String SERVICE_NAME = "complex-server";
}
