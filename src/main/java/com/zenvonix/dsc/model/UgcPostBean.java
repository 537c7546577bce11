package com.zenvonix.dsc.model;

/**
 * A user's post. The same bean stands in the RF part's model; this name is the one the community
 * and the Me screens use.
 */
public class UgcPostBean extends com.zenvonix.rf.model.UgcPostBean {
}
