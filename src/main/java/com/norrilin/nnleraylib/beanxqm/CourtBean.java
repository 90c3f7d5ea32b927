package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;

/**
 * 比赛场地
 */
public class CourtBean implements Serializable {
}
