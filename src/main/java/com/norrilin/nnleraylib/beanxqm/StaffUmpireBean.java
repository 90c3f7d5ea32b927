package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;

/**
 * 比赛的裁判人员
 */
public class StaffUmpireBean implements Serializable {
}
