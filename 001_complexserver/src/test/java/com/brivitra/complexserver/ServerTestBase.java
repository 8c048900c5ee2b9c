package com.brivitra.complexserver;

import com.brivitra.complexserver.base.main.ComplexServerApplication;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import standin.StandInServer;

/**
 * The server on its own port (the payment callback task posts to it), against the services that bin/services starts and
 * the stand-in server, started once in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ComplexServerApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
public abstract class ServerTestBase {

    private static boolean standInStarted;

    @Autowired
    protected TestRestTemplate rest;

    @BeforeClass
    public static synchronized void startStandIn() {
        if (!standInStarted) {
            StandInServer.start();
            standInStarted = true;
        }
    }
}
