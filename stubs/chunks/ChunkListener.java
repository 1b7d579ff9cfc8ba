// Stand-in for Play asset delivery's internal listener of downloaded chunks.
package chunks;

import listeners.ListenerWrapper;
import oblanex.MenuItem;
import oblanex.RequestQueue;

public class ChunkListener {
  final RequestQueue requests;
  final MenuItem service;
  final ListenerWrapper wrapper;

  ChunkListener(RequestQueue requests, MenuItem service, ListenerWrapper wrapper) {
    this.requests = requests;
    this.service = service;
    this.wrapper = wrapper;
  }
}
