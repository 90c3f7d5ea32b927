package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;

/**
 * 一节或半场的比分
 */
public class ScoreBean implements Serializable {
}
