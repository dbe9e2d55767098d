"""Stand-in for usercenter-server and recordcenter-server, not the real servers.

oprationcenter-server calls both through Feign; neither is part of this project, so this small
HTTP server answers the paths it calls, from the data file remote_data.json beside it:
  POST /sysroleorganization/getRoleOrg  roles -> {"id", "orgCode"} of the organisation linked to them
  POST /sysdoctor/getListByMap          doctors equal to every given field, as ResultBody
  POST /syshospital/findAllByMap        hospitals equal to every given field, as ResultBody
  GET  /diagnostic/diagnosticitem       diagnostic items, filtered by the other query parameters and
                                        paged by page and limit, as ResultBody<PageResult>
Start: python3 stubs/remote_stub.py [port]   (port 9400 by default, as application.yml expects)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qsl, urlparse

DATA = json.loads(Path(__file__).with_name("remote_data.json").read_text(encoding="utf-8"))


def matches(row, conditions):
    return all(str(row.get(key)) == str(value) for key, value in conditions.items() if value is not None)


def result_body(data):
    return {"code": 0, "msg": "操作成功", "data": data}


def role_org(roles):
    role_ids = {str(role.get("id")) for role in roles or []}
    for link in DATA["roleOrganizations"]:
        if str(link["roleId"]) in role_ids:
            return {"id": link["orgId"], "orgCode": link["orgCode"]}
    return {"id": None}


def diagnostic_items(query):
    page = int(query.pop("page", 1))
    limit = int(query.pop("limit", 10))
    rows = [row for row in DATA["diagnosticItems"] if matches(row, query)]
    page_rows = rows[(page - 1) * limit:page * limit]
    return result_body({"code": 0, "count": len(rows), "data": page_rows})


POSTS = {
    "/sysroleorganization/getRoleOrg": role_org,
    "/sysdoctor/getListByMap": lambda body: result_body([r for r in DATA["doctors"] if matches(r, body or {})]),
    "/syshospital/findAllByMap": lambda body: result_body([r for r in DATA["hospitals"] if matches(r, body or {})]),
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, payload):
        body = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/diagnostic/diagnosticitem":
            self.answer(200, diagnostic_items(dict(parse_qsl(url.query))))
        else:
            self.answer(404, {"code": 404, "msg": "not found: " + url.path})

    def do_POST(self):
        handler = POSTS.get(urlparse(self.path).path)
        length = int(self.headers.get("Content-Length") or 0)
        body = json.loads(self.rfile.read(length) or b"null")
        if handler is None:
            self.answer(404, {"code": 404, "msg": "not found: " + self.path})
        else:
            self.answer(200, handler(body))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 9400
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
