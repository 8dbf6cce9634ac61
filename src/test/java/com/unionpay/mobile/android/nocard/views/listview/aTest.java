/*
 * Tests the list class a with rows built from c items whose kind equals their index. Calls to
 * a(index) and b(index) on the a.b callback are recorded as "a" or "b" followed by the index.
 * Every check reads what the list shows after its b() call.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.unionpay.mobile.android.model.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class aTest {

	private final List<String> clicks = new ArrayList<String>();

	private a list(String... texts) {
		List<c> items = new ArrayList<c>();
		for (String text : texts) {
			items.add(new c(text, items.size()));
		}
		return new a(RuntimeEnvironment.getApplication(), items, new a.b() {
			public void a(int index) {
				clicks.add("a" + index);
			}

			public void b(int index) {
				clicks.add("b" + index);
			}
		});
	}

	private static float[] radii(a list, int row) {
		// getCurrent gives the drawable for the row's present state, so this reads the unpressed
		// background whether or not a state list wraps it.
		return ((GradientDrawable) list.getChildAt(row).getBackground().getCurrent()).getCornerRadii();
	}

	@Test
	public void rowsShowTextsAndPassClicks() {
		a list = list("one", "two", "three");
		list.b();
		assertEquals(3, list.getChildCount());
		RowView row = (RowView) list.getChildAt(1);
		assertEquals("two", ((TextView) row.getChildAt(0)).getText().toString());
		// A row click is expected to report a1, and a click on the row's second child b1; both
		// carry the row index.
		row.performClick();
		row.getChildAt(1).performClick();
		assertEquals(Arrays.asList("a1", "b1"), clicks);
	}

	@Test
	public void backgroundsFollowPositionAndDrawablesFollowKind() {
		a three = list("one", "two", "three");
		Drawable icon = new ColorDrawable(0xff3366cc);
		// The one drawable given is expected on the right of row 0's text only, since row 1 has
		// kind 1.
		three.a(Collections.singletonList(icon));
		three.b();
		// Expected radii: the top row is rounded on top, the middle row not at all, and the bottom
		// row on the bottom. These match d.b with corners 3, 0 and 12, and the lone row's full
		// rounding matches d.a.
		assertArrayEquals(new float[] { 12, 12, 12, 12, 0, 0, 0, 0 }, radii(three, 0), 0);
		assertArrayEquals(new float[8], radii(three, 1), 0);
		assertArrayEquals(new float[] { 0, 0, 0, 0, 12, 12, 12, 12 }, radii(three, 2), 0);
		assertSame(icon, ((TextView) ((RowView) three.getChildAt(0)).getChildAt(0)).getCompoundDrawables()[2]);
		assertNull(((TextView) ((RowView) three.getChildAt(1)).getChildAt(0)).getCompoundDrawables()[2]);

		a lone = list("one");
		lone.b();
		assertArrayEquals(new float[] { 12, 12, 12, 12, 12, 12, 12, 12 }, radii(lone, 0), 0);
	}
}
