/*
 * Each test builds three two-item rows, runs getNewBean once and reads isDisplayLine on the last
 * item of every row; items that are never switched off read true.
 */
package com.norrilin.nnleraylib.bean.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * getNewBean, style 1: a divider row (types 25, 26, 41, 42) whose type differs from the row just
 * above it hides the line under that row's last item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndexDataBeanTest {

    private static IndexDataBean.DisplaytypeBean row(int displayType, DisplayDatas last) {
        // Each row holds a plain first item and the given last item, so the flag checked belongs
        // to an item that is last but not the only one in its row.
        IndexDataBean.DisplaytypeBean row = new IndexDataBean.DisplaytypeBean();
        row.setDisplayType(displayType);
        List<DisplayDatas> datas = new ArrayList<>();
        datas.add(new DisplayDatas());
        datas.add(last);
        row.setDisplayDatas(datas);
        return row;
    }

    @Test
    public void aDividerAfterAnOtherTypeHidesTheLineAboveEvenWhenTheFirstRowHasItsType() {
        DisplayDatas first = new DisplayDatas();
        DisplayDatas middle = new DisplayDatas();
        DisplayDatas divider = new DisplayDatas();
        IndexDataBean bean = new IndexDataBean();
        bean.setStyle(1);
        List<IndexDataBean.DisplaytypeBean> rows = new ArrayList<>();
        // Rows 25, 10, 25: the first row has no row above it and keeps its line. The third row
        // differs from the 10 above it, so the middle row's last item loses its line.
        rows.add(row(25, first));
        rows.add(row(10, middle));
        rows.add(row(25, divider));
        bean.setList(rows);

        bean.getNewBean();

        assertTrue(first.isDisplayLine());
        assertFalse("the row above the divider loses its line", middle.isDisplayLine());
        assertTrue(divider.isDisplayLine());
    }

    @Test
    public void aDividerRightAfterADividerOfTheSameTypeKeepsTheLineAbove() {
        DisplayDatas first = new DisplayDatas();
        DisplayDatas divider = new DisplayDatas();
        DisplayDatas second = new DisplayDatas();
        IndexDataBean bean = new IndexDataBean();
        bean.setStyle(1);
        List<IndexDataBean.DisplaytypeBean> rows = new ArrayList<>();
        // Rows 10, 41, 41: the second row differs from the 10 above it, which hides the first
        // row's line. The third row matches the second, so the second row keeps its line.
        rows.add(row(10, first));
        rows.add(row(41, divider));
        rows.add(row(41, second));
        bean.setList(rows);

        bean.getNewBean();

        assertFalse("the row above the first divider loses its line", first.isDisplayLine());
        assertTrue("a same-type row above keeps its line", divider.isDisplayLine());
        assertTrue(second.isDisplayLine());
    }
}
