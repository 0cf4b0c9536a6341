/*
 * Carries one WeChat share request, set once in the constructor. Which fields hold text depends on
 * type, as the parsing tests show.
 */
package com.renvazo.sdk.share;

/** 微信分享信息 **/
public class WXShare {
	/**
	 * Per the tests, type 1 fills content, title and link. Type 2 fills only img, and type 3 fills
	 * content and link.
	 */
	private int type;
	private String content;
	private String img;
	private String title;
	private String link;

	public WXShare(int type, String content, String img, String title, String link) {
		this.type = type;
		this.content = content;
		this.img = img;
		this.title = title;
		this.link = link;
	}

	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
