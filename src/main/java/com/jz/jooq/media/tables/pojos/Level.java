/*
 * Row holder that carries only a level's lid.
 */
package com.jz.jooq.media.tables.pojos;

public class Level {
	private String lid;

	public String getLid() { return lid; }
}
