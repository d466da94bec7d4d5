/*
 * A floating dialog that shows a list of strings for a text field. The list is filled by the
 * constructor or setListData, and the first entry is preselected. Pressing Enter in the list
 * copies the selected entry into the field and into selectedItem, then hides the dialog and
 * returns focus to the field. A toolkit-wide key listener hides the visible dialog on Escape.
 * Callers attach the real field with setJTextField and place the box with one of the
 * setLocationLookupBox overloads.
 */
package com.weldera.from;

import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Popup dialog listing lookup values for a text field
 *
 */
public class LookUpBox extends JDialog {
	protected static Logger log = PrdLog.getLogger(LookUpBox.class);
	public JTextField textField;
	public JFrame parentFrame;
	public DefaultListModel model = new DefaultListModel();
	public JList list = new JList(model);
	public JScrollPane scroller = new JScrollPane(list);
	/**
	 * Empty until Enter is pressed on a selected entry; keeps the last chosen value after the list
	 * is cleared.
	 */
	public String selectedItem = "";

	public String getSelectedItem() {
		return selectedItem;
	}
	public void clearData()
	{
		model.clear();
	}
	public void setValueTextField(String value)
	{
		textField.setText(value);
	}

	public void setJTextField(JTextField textField) {
		this.textField = textField;
	}

	/**
	 * 
	 * Add Location control to screen
	 */

	public void setLocationLookupBox(JFrame newFrame) {

		// Setting for text Field
		int x = 0;
		int y = 0;
		// Setting for Class panel info
		int xPanel = 0;
		int yPanel = 0;

		x = this.textField.getLocation().x;
		y = this.textField.getLocation().y;

		xPanel = newFrame.getLocation().x;
		yPanel = newFrame.getLocation().y;
		// Adds the field's position, which is relative to its container, to the frame's screen
		// position, plus 70 pixels down. Example: a field at (120, 40) in a frame at (300, 200)
		// gives (420, 310).
		this.setLocation(x + xPanel, y + yPanel + 70);
	}
	
	public void setLocationLookupBox(int x, int y){
		this.setLocation(x, y);
	}
	
	
	/**
	 * 
	 * Set visible of form
	 */

	public void setVisibleLookupBox(boolean flag) {
		this.setVisible(flag);
	}

	/**
	 * 
	 * Add list data control to from
	 */

	public void setListData(List<String> listData) {
		int i = 0;
		// Replaces the current entries; an empty list leaves the model empty with no selection.
		this.model.clear();

		// Add data in pane
		if (listData.size() > 0) {
			for (i = 0; i < listData.size(); i++) {
				this.model.addElement(listData.get(i));
			}	
			if(!this.model.isEmpty()) {
				this.list.setSelectedIndex(0);
			}
		}

	}
	
	
	

	public LookUpBox(JFrame parentFrame, List<String> values) {
		super(parentFrame);

		// Placeholder used until setJTextField is called, so setValueTextField and hideWindow have
		// a field to act on.
		textField = new JTextField();

		this.parentFrame = parentFrame;

		int i = 0;
		this.model.clear();

		// Add data in pane
		if (values.size() > 0) {
			for (i = 0; i < values.size(); i++) {
				this.model.addElement(values.get(i));
			}
		}
		if(!this.model.isEmpty()) {
			this.list.setSelectedIndex(0);
		}
		list.setSize(200, 200);

		// Add KeypessedEvent to list
		this.list.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER
						&& e.getID() == KeyEvent.KEY_PRESSED) {
					// Acts only while the dialog is showing; with no selection the field is left
					// unchanged, but the dialog still hides.
					if (LookUpBox.this.isVisible()) {
						String item = (String) LookUpBox.this.list
								.getSelectedValue();
						if (item != null) {
							LookUpBox.this.selectedItem = item;
							LookUpBox.this.setValueTextField(item);
						}
						LookUpBox.this.hideWindow();
					}
				}
			}
		});

		this.setTitle("Lookup Data !");
		this.add(scroller);

		this.setSize(new Dimension(200, 200));

		// Closing through the window frame disposes the dialog instead of only hiding it as Enter
		// and Escape do.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(true);

		this.setVisible(false);
		this.addAWTListener_Ext();

	}


	private void hideWindow() {
		// Focus returns to the field before hiding, so typing continues there.
		this.textField.requestFocus();
		this.setVisible(false);

	}

	// Hide the box when Escape is pressed anywhere in the application
	private void addAWTListener_Ext() {

		// The key event mask limits delivery to key events, which is why the cast to KeyEvent
		// below holds.
		Toolkit.getDefaultToolkit().addAWTEventListener(
				new AWTEventListener() {

					public void eventDispatched(AWTEvent event) {

						KeyEvent e = (KeyEvent) event;
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE
								&& e.getID() == KeyEvent.KEY_PRESSED) {
							if (LookUpBox.this.isVisible()) {
								hideWindow();
							}
						}
					}
				}, AWTEvent.KEY_EVENT_MASK);

	}
}
