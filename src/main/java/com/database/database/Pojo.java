/*
 * Holds one row of either kind: the two-argument constructor fills only the category fields and
 * the four-argument one only the quote fields, so the getters of the other kind return null.
 */
package com.database.database;

/**
 * One row of the quotes database: a category (Q_*) or a quote (QL_*).
 */
public class Pojo {

	private String Q_Id;
	private String Q_CatName;
	private String QL_Id;
	private String QL_Quotes;
	private String QL_CatId;
	private String QL_QId;

	public Pojo(String qId, String catName) {
		this.Q_Id = qId;
		this.Q_CatName = catName;
	}

	/**
	 * Argument order matches the QL_Id, QL_Quotes, QL_CatId, QL_QId column order of the quote
	 * query.
	 */
	public Pojo(String id, String quotes, String catId, String qid) {
		this.QL_Id = id;
		this.QL_Quotes = quotes;
		this.QL_CatId = catId;
		this.QL_QId = qid;
	}

	public String getQ_Id() {
		return Q_Id;
	}

	public String getQ_CatName() {
		return Q_CatName;
	}

	public String getQL_Id() {
		return QL_Id;
	}

	public String getQL_Quotes() {
		return QL_Quotes;
	}

	public String getQL_CatId() {
		return QL_CatId;
	}

	public String getQL_QId() {
		return QL_QId;
	}
}
