// Stand-in for the maker's library com.brivitra.dream.common: the RocketMQ event of a paid order sent to a receipt printer.
package com.brivitra.dream.common.mqevent;

import java.io.Serializable;

public class MqPayOrderEvent implements Serializable {

    private static final long serialVersionUID = 1L;
}
