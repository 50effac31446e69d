package sysavex.message;

import sysavex.event.MessageEvent;
import sysavex.event.ThreadEndEvent;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

/** This class is for when a BufferedInputStream needs to be continuously
 * read in another thread and each message posted as an event to some
 * target Component.  This consumes a single thread.
 */

public class ThreadedReader extends BufferedInputStream implements Runnable {
  
  private EventQueue d_queue;
  private Component d_handler;
  private Thread d_thread;
  private int d_threadstate;
  
  /**
   * The reading thread starts inside the constructor, so messages may be posted before the
   * caller's next line runs.
   */
  public ThreadedReader(InputStream inStream, Component handler) {
    super(inStream);
    d_queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
    d_handler = handler;
    d_thread = new Thread(this);
    d_threadstate = 0;
    d_thread.start();
  }

  /**
   * Each message is posted to the AWT event queue for handling on the event thread; a
   * ThreadEndEvent is always posted when reading stops.
   */
  public void run() {
    Message message;
    try {
      while (true) {
        message = Message.receive(this);
        if (message == null) break;
        d_queue.postEvent(new MessageEvent(d_handler, message));
      }
      // State 1 marks a normal end of stream; state 2 marks an I/O error.
      d_threadstate = 1;
      close();
    } catch (IOException e) {
      // After stop, whose close ends the pending read, the exception is no error.
      if (d_threadstate == 0) {
        System.err.println("ThreadedReader IOException: " + e.toString());
        d_threadstate = 2;
      }
    }
    d_queue.postEvent(new ThreadEndEvent(d_handler));
  }
  
  /**
   * Closing the stream unblocks a pending read; a SocketException from that close is expected and
   * not treated as an error. Another ThreadEndEvent may also come from run.
   */
  public void stop() {
    d_threadstate = 1;
    try {
      close();
    } catch (SocketException e) {
      // just ignore this - quit through connection close
    } catch (IOException e) {
      System.err.println("ThreadedReader IOException: " + e.toString());
      d_threadstate = 2;
    }
    d_queue.postEvent(new ThreadEndEvent(d_handler));
    d_thread.stop();
  }
  
  /**
   * True only while state is 0, before any end or stop.
   */
  public boolean isRunning() {
    if (d_threadstate !=0 ) return false;
    return true;
  }
  
  public boolean gotError() {
    if (d_threadstate != 2) return false;
    return true;
  }
  
}
