/*
 * Stand-in for the commercial pv.jfcx.JPVTableView component (not served by any registry),
 * written here from its callers: a JPanel holding a JTable in a JScrollPane.
 */
package pv.jfcx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Scrollable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

/**
 * Table view. Callers put it in their own JScrollPane; it fills that viewport (Scrollable) and
 * scrolls the table in its inner scroll pane, so the column header stays in place.
 */
public class JPVTableView extends JPanel implements Scrollable
{
	private JTable m_table;
	private boolean m_editable = true;
	private int m_background2Delta = 0;

	public JPVTableView()
	{
		super(new BorderLayout());
		m_table = new JTable() {
			public boolean isCellEditable(int row, int column) {
				return m_editable && super.isCellEditable(row, column);
			}

			public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
				Component comp = super.prepareRenderer(renderer, row, column);
				// Shades every other band of m_background2Delta rows. Each unselected row gets
				// its colour from the table's background, as renderers keep what they are given.
				if (m_background2Delta > 0 && !isRowSelected(row)) {
					Color color = getBackground();
					if ((row / m_background2Delta) % 2 == 1)
						color = shade(color);
					comp.setBackground(color);
				}
				return comp;
			}
		};
		add(new JScrollPane(m_table), BorderLayout.CENTER);
	}

	public JTable getTable()
	{
		return m_table;
	}

	/**
	 * The font goes to the table as well.
	 */
	public void setFont(Font font)
	{
		super.setFont(font);
		// Null while the panel itself is being built.
		if (m_table != null)
			m_table.setFont(font);
	}

	public void setRowHeight(int height)
	{
		m_table.setRowHeight(height);
	}

	/**
	 * false makes every cell read-only.
	 */
	public void setEditable(boolean editable)
	{
		m_editable = editable;
	}

	/**
	 * Shades alternate bands of this many rows; 0 turns the shading off.
	 */
	public void setBackground2Delta(int delta)
	{
		m_background2Delta = delta;
		m_table.repaint();
	}

	/**
	 * Listens to the table's row selection.
	 */
	public void addRowSelectionListener(ListSelectionListener listener)
	{
		m_table.getSelectionModel().addListSelectionListener(listener);
	}

	private static Color shade(Color color)
	{
		return new Color(Math.max(color.getRed() - 16, 0), Math.max(color.getGreen() - 16, 0),
				Math.max(color.getBlue() - 8, 0));
	}

	public Dimension getPreferredScrollableViewportSize()
	{
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return m_table.getRowHeight();
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return orientation == javax.swing.SwingConstants.VERTICAL ? visibleRect.height
				: visibleRect.width;
	}

	public boolean getScrollableTracksViewportWidth()
	{
		return true;
	}

	public boolean getScrollableTracksViewportHeight()
	{
		return true;
	}
}
