package com.zenvonix.dsc.model;

/**
 * An article. The same bean stands in the RF part's model; this name is the one the community
 * screens use.
 */
public class PgcPostBean extends com.zenvonix.rf.model.PgcPostBean {
}
