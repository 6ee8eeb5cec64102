/*
 * Keeps a fixed schedule of 49 matches. Each match is a start time in epoch milliseconds, stored
 * as a decimal string, followed by a display label, the fixture and the venue. The start routine
 * scans the rows in order and takes the first one whose time lies ahead of the current clock. It
 * registers a push alarm for this MIDlet class at that instant, so the platform can launch the
 * MIDlet then. It then shows a CricketCanvas and runs it on its own thread, and any failure during
 * scheduling is kept as text in error instead of stopping the canvas.
 */
package hello;

import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HelloMIDlet extends MIDlet {
  
  /**
   * Holds the text of an exception caught while scheduling the alarm; VSERV_BCI_orgApp_Start_000
   * resets it to an empty string.
   */
  String error;
  /**
   * Bounds the scan and must equal the number of rows in wc; a larger value makes wc[l] throw
   * inside the try, and a smaller one means the trailing rows are never considered.
   */
  static final int matchlength=49;
  
  /**
   * Rows must stay in ascending time order because the scan stops at the first future row. As a
   * check, rows 1 and 2 differ by 1298188800000 - 1298170800000 = 18000000 ms, which is five hours
   * and matches their 09:30AM and 02:30PM labels.
   */
  static final String wc[][] = {
			{"1298100600000","Sat 19 Feb 02:00PM","IND vs BAN","Shere Bangla National Stadium, Mirpur"},
	        {"1298170800000","Sun 20 Feb 09:30AM","NZ vs KEN","MA Chidambaram Stadium, Chennai"},
	        {"1298188800000","Sun 20 Feb 02:30PM","SL vs CAN","Mahinda Rajapaksa International Cricket Stadium, Hambantota"},
	        {"1298275200000","Mon 21 Feb 02:30PM","AUS vs ZIM","Sardar Patel Gujarat Stadium, Motera"},
	        {"1298361600000","Tue 22 Feb 02:30PM","ENG vs NED","Vidarbha Cricket Association Ground, Nagpur"},
	        {"1298448000000","Wed 23 Feb 02:30PM","PAK vs KEN","Mahinda Rajapaksa International Cricket Stadium, Hambantota"},
	        {"1298534400000","Thu 24 Feb 02:30PM","SA vs WI","Feroz Shah Kotla, Delhi"},
	        {"1298602800000","Fri 25 Feb 09:30AM","AUS vs NZ","Vidarbha Cricket Association Ground, Nagpur"},
	        {"1298619000000","Fri 25 Feb 02:00PM","BAN vs IRE","Shere Bangla National Stadium, Mirpur"},
	        {"1298707200000","Sat 26 Feb 02:30PM","PAK vs SL","R.Premadasa Stadium, Colombo"},
	        {"1298793600000","Sun 27 Feb 02:30PM","IND vs ENG","M Chinnaswamy Stadium, Bengaluru (Bangalore)"},
	        {"1298862000000","Mon 28 Feb 09:30AM","ZIM vs CAN","Vidarbha Cricket Association Ground, Nagpur"},
	        {"1298880000000","Mon 28 Feb 02:30PM","WI vs NED","Feroz Shah Kotla, Delhi"},
	        {"1298966400000","Tue 01 Mar 02:30PM","SL vs KEN","R.Premadasa Stadium, Colombo"},
	        {"1299052800000","Wed 02 Mar 02:30PM","ENG vs IRE","M Chinnaswamy Stadium, Bengaluru (Bangalore)"},
	        {"1299121200000","Thu 03 Mar 09:30AM","SA vs NED","Punjab Cricket Association Stadium, Mohali"},
	        {"1299139200000","Thu 03 Mar 02:30PM","PAK vs CAN","R.Premadasa Stadium, Colombo"},
	        {"1299207600000","Fri 04 Mar 09:30AM","NZ vs ZIM","Sardar Patel Gujarat Stadium, Motera"},
	        {"1299223800000","Fri 04 Mar 02:00PM","BAN vs WI","Shere Bangla National Stadium, Mirpur"},
	        {"1299312000000","Sat 05 Mar 02:30PM","AUS vs SL","R.Premadasa Stadium, Colombo"},
	        {"1299380400000","Sun 06 Mar 09:30AM","SA vs ENG","MA Chidambaram Stadium, Chennai"},
	        {"1299398400000","Sun 06 Mar 02:30PM","IND vs IRE","M Chinnaswamy Stadium, Bengaluru (Bangalore)"},
	        {"1299484800000","Mon 07 Mar 02:30PM","CAN vs KEN","Feroz Shah Kotla, Delhi"},
	        {"1299571200000","Tue 08 Mar 02:30PM","PAK vs NZ","Pallekele International Cricket Stadium, Kandy"},
	        {"1299657600000","Wed 09 Mar 02:30PM","IND vs NED","Feroz Shah Kotla, Delhi"},
	        {"1299744000000","Thu 10 Mar 02:30PM","SL vs ZIM","Pallekele International Cricket Stadium, Kandy"},
	        {"1299812400000","Fri 11 Mar 09:30AM","WI vs IRE","Punjab Cricket Association Stadium, Mohali"},
	        {"1299828600000","Fri 11 Mar 02:00PM","BAN vs ENG","Zahur Ahmed Chowdhury Stadium, Chittagong"},
	        {"1299916800000","Sat 12 Mar 02:30PM","IND vs SA","Vidarbha Cricket Association Ground, Nagpur"},
	        {"1299985200000","Sun 13 Mar 09:30AM","NZ vs CAN","Wankhede Stadium, Mumbai"},
	        {"1300003200000","Sun 13 Mar 02:30PM","AUS vs KEN","M Chinnaswamy Stadium, Bengaluru (Bangalore)"},
	        {"1300069800000","Mon 14 Mar 09:00AM","BAN vs NED","Zahur Ahmed Chowdhury Stadium, Chittagong"},
	        {"1300089600000","Mon 14 Mar 02:30PM","PAK vs ZIM","Pallekele International Cricket Stadium, Kandy"},
	        {"1300176000000","Tue 15 Mar 02:30PM","SA vs IRE","Eden Gardens, Kolkata"},
	        {"1300262400000","Wed 16 Mar 02:30PM","AUS vs CAN","M Chinnaswamy Stadium, Bengaluru (Bangalore)"},
	        {"1300348800000","Thu 17 Mar 02:30PM","ENG vs WI","MA Chidambaram Stadium, Chennai"},
	        {"1300417200000","Fri 18 Mar 09:30AM","NED vs IRE","Eden Gardens, Kolkata"},
	        {"1300435200000","Fri 18 Mar 02:30PM","NZ vs SL","Wankhede Stadium, Mumbai"},
	        {"1300501800000","Sat 19 Mar 09:00AM","BAN vs SA","Shere Bangla National Stadium, Mirpur"},
	        {"1300521600000","Sat 19 Mar 02:30PM","AUS vs PAK","R.Premadasa Stadium, Colombo"},
	        {"1300590000000","Sun 20 Mar 09:30AM","ZIM vs KEN","Eden Gardens, Kolkata"},
	        {"1300608000000","Sun 20 Mar 02:30PM","IND vs WI","MA Chidambaram Stadium, Chennai"},
	        {"1300865400000","Wed 23 Mar 02:00PM","A1 vs B4 (1st Quarter Final, C)","Shere Bangla National Stadium, Mirpur"},
	        {"1300953600000","Thu 24 Mar 02:30PM","A2 vs B3 (2nd Quarter Final, D)","Sardar Patel Gujarat Stadium, Motera"},
	        {"1301038200000","Fri 25 Mar 02:00PM","A3 vs B2 (3rd Quarter Final, E)","Shere Bangla National Stadium, Mirpur"},
	        {"1301126400000","Sat 26 Mar 02:30PM","A4 vs B1 (4th Quarter Final, F)","R.Premadasa Stadium, Colombo"},
	        {"1301385600000","Tue 29 Mar 02:30PM","Winner C vs Winner E (1st Semi Final)","R.Premadasa Stadium, Colombo"},
	        {"1301472000000","Wed 30 Mar 02:30PM","Winner D vs Winner F (2nd Semi Final)","Punjab Cricket Association Stadium, Mohali"},
	        {"1301731200000","Sat 02 Apr 02:30PM","SF1 vs SF2 (Final)","Wankhede Stadium, Mumbai"}
	        
	       };
  /**
   * Shared field that ends up holding the time of the last row examined: the chosen row, or the
   * final row when none lies ahead.
   */
  long matchTime;
  
  
  public HelloMIDlet() {
  }
  
  Display display;
  
  public void VSERV_BCI_orgApp_Start_001() {
 	    	
	    System.out.println(System.currentTimeMillis());
	    
	    // The clock is read once so that every row is compared against the same instant.
	    long  currTime = System.currentTimeMillis();
	    
	    System.out.println("FIRST MATCH " + wc[0][0] + "  " + wc[0][1]);
	    
	    int l, nextRow;
	    
	    // If every row is already past, nextRow stays -1 and no alarm is set.
	    nextRow = -1;
	    
	    try {
	    	
	    	// find the first match still to come and wake the MIDlet at its start
	    	l = 0;
	    	while(l < matchlength) {
					matchTime = Long.parseLong(wc[l][0]);
				// The comparison is strict, so a match starting exactly now counts as past. At a
				// current time of 1298170800000, row 1 gives 0 and is skipped, and row 2 gives
				// 18000000 and is chosen.
				if (matchTime-currTime > 0)
				{
					nextRow = l;
			    	break;
				}
				l++;
			}
	    	// Re-parses the chosen row, which gives the same value that matchTime already holds
	    	// after the break.
	    	if (nextRow >= 0)
	    		PushRegistry.registerAlarm("hello.HelloMIDlet", Long.parseLong(wc[nextRow][0]));
	    	
	    	
	    }catch(Exception ex)
		{
	    	// A NumberFormatException or a registerAlarm failure lands here, and execution
	    	// continues, so the canvas is still shown without an alarm.
	    	ex.printStackTrace();
	    	error = ex.toString();
		}
	             
        // Built after the scan, so error already holds any failure text when the canvas receives
        // this MIDlet.
        CricketCanvas can = new CricketCanvas(this);
        display = Display.getDisplay(this);
        display.setCurrent(can);
        // The canvas is made current before its thread starts, so it is on screen when it begins
        // running.
        new Thread(can).start();
		
    }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
  }
  
  /**
   * Clearing error after showAtStart wipes any message left from an earlier scheduling attempt.
   */
  public void VSERV_BCI_orgApp_Start_000(){
		new VservAgent(this).showAtStart();
		error = "";
		}
    
    /**
     * The platform calls startApp at launch and again after each resume from pause, so both
     * showAtStart calls repeat every time the MIDlet becomes active.
     */
    protected void startApp() {
		new VservAgent(this).showAtStart();
		new VSERV_BCI_CLASS_000(this).showAtStart();
		}
}
