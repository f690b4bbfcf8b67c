/*
 * Checks that a TableCell's data label swaps between two background and two foreground colours on
 * each new value: the first value shows the second pair, and the next shows the first pair.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;

import org.junit.Test;

public class TableCellTest
{
	@Test
	public void dataColoursAlternateWithEachUpdate()
	{
		TableCell cell = new TableCell(1, 1, "Port 1", "Rx", true);
		Font font = new Font("Arial", Font.PLAIN, 12);
		Color[] bg = { Color.BLUE, Color.BLACK };
		Color[] fg = { Color.WHITE, Color.CYAN };

		// getStringData takes the value and showStringData paints it, so each update calls both in
		// turn.
		cell.getStringData("7");
		cell.showStringData(bg[0], bg[1], fg[0], fg[1], font, font);
		assertEquals(bg[1], cell.CellLabel.getBackground());
		assertEquals(fg[1], cell.CellLabel.getForeground());
		assertEquals("7", cell.CellLabel.getText());

		cell.getStringData("8");
		cell.showStringData(bg[0], bg[1], fg[0], fg[1], font, font);
		assertEquals(bg[0], cell.CellLabel.getBackground());
		assertEquals(fg[0], cell.CellLabel.getForeground());
	}
}
