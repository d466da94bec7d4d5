package com.weldera.from;

import com.weldera.dao.LookupDao;
import com.weldera.db.ConnectionDB;

import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Example form with one field for the place. As the user types, the places that start with the
 * text are listed in a LookUpBox under the field: Down moves into the list, Enter picks the
 * selected place into the field, Escape hides the box.
 * Argument: the URL of the DE lookup database.
 */
public class LookUpExample {

	public static void main(String[] args) {
		ConnectionDB.urlLookUp_DE = args.length > 0 ? args[0] : "jdbc:postgresql://localhost:5432/klicktel_2005";
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showForm();
			}
		});
	}

	private static void showForm() {
		final JFrame frame = new JFrame("LookUpExample");
		final JTextField textOrt = new JTextField(20);
		frame.setLayout(new FlowLayout());
		frame.add(new JLabel("Ort"));
		frame.add(textOrt);
		frame.setSize(400, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		final LookUpBox box = new LookUpBox(frame, new ArrayList<String>());
		box.setJTextField(textOrt);
		// the box does not take the focus, so the user goes on typing in the field
		box.setAutoRequestFocus(false);

		textOrt.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					box.list.requestFocus();
				} else if (e.getKeyCode() != KeyEvent.VK_ENTER && e.getKeyCode() != KeyEvent.VK_ESCAPE) {
					try {
						box.setListData(LookupDao.lookupOrt(textOrt.getText(), "DE"));
						box.setLocationLookupBox(frame);
						box.setVisibleLookupBox(!box.model.isEmpty());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		});
		frame.setVisible(true);
	}
}
