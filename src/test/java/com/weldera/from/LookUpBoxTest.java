/*
 * Drives a LookUpBox with key events on the Swing event thread. Each test starts with a visible
 * box listing three places under a text field and ends by disposing the frame. Enter in the list
 * must copy the selected place into the field and hide the box. Escape in the field must hide the
 * box and leave the text unchanged.
 */
package com.weldera.from;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Needs a display: run under xvfb-run where there is none. */
public class LookUpBoxTest {

	private JFrame frame;
	private JTextField field;
	private LookUpBox box;

	@Before
	public void showBox() throws Exception {
		// The build runs inside invokeAndWait, so all Swing work happens on the event thread and
		// is finished before the assertions.
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			field = new JTextField(20);
			frame.add(field);
			frame.pack();
			frame.setVisible(true);
			box = new LookUpBox(frame, new ArrayList<String>());
			box.setJTextField(field);
			box.setListData(Arrays.asList("Berlin", "Köln", "München"));
			box.setLocationLookupBox(frame);
			box.setVisibleLookupBox(true);
		});
		assertTrue(box.isVisible());
	}

	@After
	public void closeForm() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	private static void press(Component c, int key) throws Exception {
		// The key-pressed event is dispatched straight to the component, so it needs no keyboard
		// focus and no real key.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
				new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	public void enterPutsSelectedValueIntoField() throws Exception {
		// Index 1 is the second of the three entries.
		SwingUtilities.invokeAndWait(() -> box.list.setSelectedIndex(1));
		press(box.list, KeyEvent.VK_ENTER);
		assertEquals("Köln", field.getText());
		assertFalse(box.isVisible());
	}

	@Test
	public void escapeHidesBox() throws Exception {
		press(field, KeyEvent.VK_ESCAPE);
		assertFalse(box.isVisible());
		assertEquals("", field.getText());
	}
}
