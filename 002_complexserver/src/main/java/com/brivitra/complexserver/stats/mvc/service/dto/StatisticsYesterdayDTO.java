/*
 * Holds one merchant's daily figures for members, balances, payments by channel, recharges, GMV
 * and deal flow. It renders them as a quoted, backslash-escaped JSON object. Lombok supplies the
 * other accessors, but setDate is written by hand, so the date is set from a Date and kept only as
 * formatted text.
 */
package com.brivitra.complexserver.stats.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class StatisticsYesterdayDTO {
  private String date;
  private String merName;
  private Long totMbrCount;
  private Long newMbrCount;
  private BigDecimal totBalance;
  private BigDecimal cashPayAmount;
  private BigDecimal mbrCardPayAmount;
  private BigDecimal mobilePayAmount;
  private BigDecimal totPayAmount;
  private Long totCountPayAmount;
  private BigDecimal mobileRechargeAmount;
  private BigDecimal cashRechargeAmount;
  private BigDecimal totCountRechargeAmount;
  private BigDecimal GMV;
  private BigDecimal dealFlow;

  // stores the date as a yyyy-MM-dd string
  public void setDate(Date date){
    // A new formatter is built on each call because SimpleDateFormat holds mutable state and is
    // not thread-safe.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    this.date = format.format(date);
  }

  @Override
  public String toString() {
    // Every value is emitted as a quoted string, including numbers, and unset fields appear as the
    // text null. For example, cashPayAmount 0 and merName unset give \"cashPayAmount\":\"0\" and
    // \"merName\":\"null\" inside outer double quotes.
    return "\""+"{\\\"date\\\":\\\""+this.getDate()+
            "\\\",\\\"merName\\\":\\\""+this.merName+
            "\\\",\\\"totMbrCount\\\":\\\""+this.totMbrCount+
            "\\\",\\\"newMbrCount\\\":\\\""+this.newMbrCount+
            "\\\",\\\"totBalance\\\":\\\""+this.totBalance+
            "\\\",\\\"cashPayAmount\\\":\\\""+this.cashPayAmount+
            "\\\",\\\"mbrCardPayAmount\\\":\\\""+this.mbrCardPayAmount+
            "\\\",\\\"mobilePayAmount\\\":\\\""+this.mobilePayAmount+
            "\\\",\\\"totPayAmount\\\":\\\""+this.totPayAmount+
            "\\\",\\\"totCountPayAmount\\\":\\\""+this.totCountPayAmount+
            "\\\",\\\"mobileRechargeAmount\\\":\\\""+this.mobileRechargeAmount+
            "\\\",\\\"cashRechargeAmount\\\":\\\""+this.cashRechargeAmount+
            "\\\",\\\"totCountRechargeAmount\\\":\\\""+this.totCountRechargeAmount+
            "\\\",\\\"GMV\\\":\\\""+this.GMV+
            "\\\",\\\"dealFlow\\\":\\\""+this.dealFlow+"\\\""+"}"+"\"";
  }

  /**
   * Demonstrates the output by printing a DTO with zero amounts and today's date. The second,
   * empty instance shows every field as null in its string.
   */
  public static void main(String[] args){
    StatisticsYesterdayDTO dto = new StatisticsYesterdayDTO();
    dto.setCashPayAmount(new BigDecimal(0));
    dto.setDate(new Date());
    dto.setCashRechargeAmount(new BigDecimal(0));
    List<String> lines = new ArrayList<>();
    lines.add(dto.toString());
    StatisticsYesterdayDTO dto2 =new StatisticsYesterdayDTO();
    System.out.println(dto);
    lines.add(dto2.toString());
    System.out.println(dto);
  }
}
