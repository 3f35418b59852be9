/*
 * Carries a placed order's fields as a bean with a getter and setter for each field: description,
 * buyer id, notify URL, partner id and trade number, signature with its type and nonce, subject,
 * start time, total fee and version. Nothing is parsed or checked: timeStart stays a string and
 * totalFee a double, exactly as set.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

/**
 * 下订单时,服务器返回的Bean
 */
public class OrderBean extends DataSupportBase {

	/**
	 * 商品描述
	 */
	private String body;

	/**
	 * 买家 id
	 */
	private int buyerId;

	/**
	 * 异步通知地址
	 */
	private String notifyUrl;

	/**
	 * 商户号
	 */
	private String partnerId;

	/**
	 * 合作商户的订单号
	 */
	private String partnerTradeNo;

	/**
	 * 签名
	 */
	private String sign;

	/**
	 * 签名类型
	 */
	private String signType;

	/**
	 * 签名随机串
	 */
	private String signNonce;

	/**
	 * 商品名称
	 */
	private String subject;

	/**
	 * 订单生成的时间
	 */
	private String timeStart;

	/**
	 * 订单总金额
	 */
	private double totalFee;

	/**
	 * 版本
	 */
	private String version;

	/**
	 * Empty no-arg constructor, so every field starts as null, 0 or 0.0 until its setter runs.
	 */
	public OrderBean() {
		// do nothing
	}

	public String getBody() {
		return body;
	}

	/**
	 * buyerId is an int, so an absent buyer reads as 0 rather than null.
	 */
	public int getBuyerId() {
		return buyerId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPartnerTradeNo() {
		return partnerTradeNo;
	}

	public String getSign() {
		return sign;
	}

	public String getSignNonce() {
		return signNonce;
	}

	public String getSignType() {
		return signType;
	}

	public String getSubject() {
		return subject;
	}

	public String getTimeStart() {
		return timeStart;
	}

	/**
	 * Returned as the stored double, with no rounding or currency scaling applied here.
	 */
	public double getTotalFee() {
		return totalFee;
	}

	public String getVersion() {
		return version;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBuyerId(int buyerId) {
		this.buyerId = buyerId;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setPartnerTradeNo(String partnerTradeNo) {
		this.partnerTradeNo = partnerTradeNo;
	}

	/**
	 * Stores the signature string as given; nothing in this class computes or verifies it.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSignNonce(String signNonce) {
		this.signNonce = signNonce;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee = totalFee;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Lists the fields in a different order from their declarations and includes sign and
		// signNonce in full.
		return "OrderBean{" +
				"notifyUrl='" + notifyUrl + '\'' +
				", subject='" + subject + '\'' +
				", body='" + body + '\'' +
				", totalFee=" + totalFee +
				", partnerId='" + partnerId + '\'' +
				", timeStart='" + timeStart + '\'' +
				", partnerTradeNo='" + partnerTradeNo + '\'' +
				", buyerId=" + buyerId +
				", sign='" + sign + '\'' +
				", signType='" + signType + '\'' +
				", signNonce='" + signNonce + '\'' +
				", version='" + version + '\'' +
				'}';
	}
}
