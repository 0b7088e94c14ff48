package com.database.database;

/**
 * One saved favourite: the four values of a quote, or its FQL_QId alone when it is to be removed.
 */
public class PojoFav {

	private String FQL_Id;
	private String FQL_Quotes;
	private String FQL_CatId;
	private String FQL_QId;

	public PojoFav(String id, String quotes, String catId, String qid) {
		this.FQL_Id = id;
		this.FQL_Quotes = quotes;
		this.FQL_CatId = catId;
		this.FQL_QId = qid;
	}

	public PojoFav(String qid) {
		this.FQL_QId = qid;
	}

	public String getFQL_Id() {
		return FQL_Id;
	}

	public String getFQL_Quotes() {
		return FQL_Quotes;
	}

	public String getFQL_CatId() {
		return FQL_CatId;
	}

	public String getFQL_QId() {
		return FQL_QId;
	}
}
