#!/usr/bin/env bash
# Stand-in für den Mikrocontroller des Sensors (kein Nachbau des Geräts): socat legt einen
# virtuellen seriellen Port an und schreibt die Zeilen der Datei hinein, etwa 50 pro Sekunde,
# am Ende wieder von vorn, wie das Gerät seinen Heizzyklus wiederholt, bis es gestoppt wird.
# Aufruf: stubs/mikrocontroller.sh DATEI [PORT]   (PORT: /dev/ttyACM0, wenn nicht angegeben)
set -eu
DATEI=$1
PORT=${2:-/dev/ttyACM0}
[ -r "$DATEI" ] || { echo "Datei nicht lesbar: $DATEI" >&2; exit 1; }
while :
do
  while IFS= read -r Zeile
  do
    printf '%s\n' "$Zeile"
    sleep 0.02
  done < "$DATEI"
done | socat -u STDIN PTY,link="$PORT",raw,echo=0,perm=0666 &
Socat=$!
trap 'kill $Socat 2>/dev/null' EXIT
trap 'exit 143' INT TERM HUP
wait $Socat
